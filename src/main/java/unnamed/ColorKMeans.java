/*
 * Reduces a set of colors to a weighted palette by k-means clustering in the component space of a
 * ColorDistanceMetric. The constructor turns any starting colors into initial centroids. cluster
 * builds a color histogram from the pixels when none was given, seeds missing centroids and runs
 * up to ten rounds that move colors to nearer centroids and recompute centroids as count-weighted
 * means. Per-centroid neighbour lists sorted by distance let each round skip centroids that cannot
 * be closer. The final centroids, turned back into colors and weighted by cluster size, go to
 * PaletteBuilder, and the palette is left in result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public final class ColorKMeans {
   public int[] counts;
   public float[][] colors;
   public int[] colorKeys;
   public int[] assignments;
   public ColorPalette result;
   public int[][] neighbors;
   public float[][] distances;
   public final ColorDistanceMetric colorSource;
   public float[][] centroids;
   public Map colorCounts;

   public ColorKMeans(int[] startingColors, ColorDistanceMetric colorSource, Map colorCounts) {
      super();
      this.neighbors = new int[0][];
      this.distances = new float[0][];
      this.colorSource = colorSource;
      // One centroid per starting color, in the same order; with no starting colors the array is
      // empty and cluster seeds all of them.
      this.centroids = new float[startingColors.length][3];
      int index = 0;
      float[][] target;
      for(int length = startingColors.length; index < length; ++index) {
         float[] components = colorSource.toComponents(startingColors[index]);
         target = this.centroids;
         target[index] = components;
      }

      this.colorCounts = colorCounts;
   }

   public final void cluster(int maxColors, int[] pixels) {
      // A colorCounts map passed to the constructor is used as is; only when it is null is a
      // histogram built from the pixels and maxColors.
      if (colorCounts == null) {
         ColorHistogramBuilder histogramBuilder = new ColorHistogramBuilder();
         histogramBuilder.build(maxColors, pixels);
         colorCounts = histogramBuilder.histogram;
      }

      this.colors = new float[colorCounts.size()][3];
      this.colorKeys = new int[colorCounts.size()];
      int index = 0;

      // colors and colorKeys are filled in the map's key order, so index i in both arrays refers
      // to the same color.
      for(Iterator iterator = colorCounts.keySet().iterator(); iterator.hasNext(); ++index) {
         int colorKey = (Integer)iterator.next();
         this.colorKeys[index] = colorKey;
         this.colors[index] = this.colorSource.toComponents(colorKey);
      }

      ColorDistanceMetric centroidDistance = this.colorSource;
      // Example: with 5 starting centroids, maxColors 8 and 100 distinct colors, min(8, 5) and
      // then min(5, 100) give 5; with no starting centroids, maxColors 8 and 3 colors, the result
      // is 3. With more starting centroids than this, only the first centroidCount are used.
      int centroidCount = this.centroids.length > 0 ? Math.min(maxColors, this.centroids.length) : maxColors;
      centroidCount = Math.min(centroidCount, this.colors.length);
      // Seeding happens only when there are no starting centroids, so missing equals centroidCount
      // and every centroid is a picked color.
      if (this.centroids.length <= 0) {
         // Seed the centroids with randomly picked distinct colors
         int missing = centroidCount - this.centroids.length;
         // The fixed seed makes the picks, and with them the palette, the same on every run with
         // the same input.
         Random seedRandom = new Random(272008L);
         ArrayList picked = new ArrayList(missing);
         HashSet used = new HashSet();
         int added = 0;

         int candidate;
         while(added < missing) {
            while(true) {
               candidate = seedRandom.nextInt(this.colors.length);
               // A color index already used is drawn again, unless used already holds as many
               // entries as there are colors.
               if (!used.contains(candidate) || used.size() >= this.colors.length) {
                  break;
               }
            }

            used.add(candidate);
            picked.add(this.colors[candidate]);
            ++added;
         }

         float[][] extra = (float[][])picked.toArray(new float[0][]);
         // The merged array keeps any existing centroids at the front and places the picked colors
         // after them.
         float[][] merged = Arrays.copyOf(this.centroids, centroidCount);
         System.arraycopy(extra, 0, merged, this.centroids.length, extra.length);
         this.centroids = merged;
      }

      this.assignments = new int[this.colorKeys.length];
      this.counts = new int[this.colorKeys.length];
      // Each color starts in a pseudo-random cluster drawn from a second generator with the same
      // seed; counts here is per color and is replaced by per-cluster counts in the first round.
      Random random = new Random(272008L);

      for(int colorIndex = 0; colorIndex < this.colorKeys.length; ++colorIndex) {
         int start = random.nextInt(centroidCount);
         this.assignments[colorIndex] = start;
         this.counts[colorIndex] = (Integer)colorCounts.get(this.colorKeys[colorIndex]);
      }

      for(int iteration = 0; iteration < 10; ++iteration) {
         if (this.distances.length != centroidCount) {
            this.distances = new float[centroidCount][centroidCount];
         }

         // Each pair is computed once and mirrored; the diagonal is never written, and when row
         // equals centroidCount the inner loop has no columns.
         for(int row = 0; row <= centroidCount; ++row) {
            for(int col = row + 1; col < centroidCount; ++col) {
               float distance = centroidDistance.distance(this.centroids[row], this.centroids[col]);
               this.distances[col][row] = distance;
               this.distances[row][col] = distance;
            }
         }

         if (this.neighbors.length != centroidCount) {
            this.neighbors = new int[centroidCount][centroidCount];
         }

         // Order every centroid's neighbours by distance
         for(int row = 0; row < centroidCount; ++row) {
            ArrayList sorted = new ArrayList(centroidCount);

            for(int col = 0; col < centroidCount; ++col) {
               sorted.add(new IndexedDistance(col, this.distances[row][col]));
            }

            // The search below starts at rank 1 and so skips the first entry after sorting, the
            // one with the smallest distance, which is the centroid itself unless another centroid
            // lies at distance 0.
            sorted.sort(new SelectableComparator(5));

            for(int col = 0; col < centroidCount; ++col) {
               this.neighbors[row][col] = ((IndexedDistance)sorted.get(col)).index;
            }
         }

         // Move colors to a nearer centroid, skipping neighbours that are too far away to be closer
         boolean moved = false;
         for(int colorIndex = 0; colorIndex < this.colors.length; ++colorIndex) {
            float[] color = this.colors[colorIndex];
            int current = this.assignments[colorIndex];
            float currentDistance = centroidDistance.distance(color, this.centroids[current]);
            float bestDistance = currentDistance;
            int best = -1;

            for(int rank = 1; rank < centroidCount; ++rank) {
               int neighbor = this.neighbors[current][rank];
               // Neighbours come in increasing distance from the current centroid, so once one is
               // at least four times the color's current distance away, every later one is as well
               // and the scan stops.
               if (this.distances[current][neighbor] >= currentDistance * 4.0F) {
                  break;
               }

               float candidateDistance = centroidDistance.distance(color, this.centroids[neighbor]);
               if (candidateDistance < bestDistance) {
                  bestDistance = candidateDistance;
                  best = neighbor;
               }
            }

            // A move needs a closer centroid and a gain above 3 between the square roots of the
            // distances: distances 100 and 36 give 10 - 6 = 4 and move, while 100 and 64 give 2
            // and stay.
            if (best != -1 && (float)Math.abs(Math.sqrt((double)bestDistance) - Math.sqrt((double)currentDistance)) > 3.0F) {
               this.assignments[colorIndex] = best;
               moved = true;
            }
         }

         // Recompute each centroid as the count-weighted mean of its colors
         this.counts = new int[centroidCount];
         float[] sums0 = new float[centroidCount];
         float[] sums1 = new float[centroidCount];
         float[] sums2 = new float[centroidCount];

         for(int colorIndex = 0; colorIndex < this.colors.length; ++colorIndex) {
            int cluster = this.assignments[colorIndex];
            float[] color = this.colors[colorIndex];
            int count = (Integer)colorCounts.get(this.colorKeys[colorIndex]);
            int[] clusterCounts = this.counts;
            clusterCounts[cluster] += count;
            sums0[cluster] += color[0] * (float)count;
            sums1[cluster] += color[1] * (float)count;
            sums2[cluster] += color[2] * (float)count;
         }

         // The sums are gathered before this check so that counts matches the final assignments
         // even when the loop stops here, and the centroids then keep their positions.
         if (!moved) {
            break;
         }

         for(int cluster = 0; cluster < centroidCount; ++cluster) {
            float count = (float)this.counts[cluster];
            float sum0 = sums0[cluster];
            float sum1 = sums1[cluster];
            float sum2 = sums2[cluster];
            float[] centroid = this.centroids[cluster];
            // A centroid with no colors keeps its old position instead of dividing by zero.
            if (count > 0.0F) {
               centroid[0] = sum0 / count;
               centroid[1] = sum1 / count;
               centroid[2] = sum2 / count;
            }
         }
      }

      ArrayList weighted = new ArrayList();

      for(int cluster = 0; cluster < centroidCount; ++cluster) {
         // Each centroid becomes a color weighted by its cluster's total count from the last
         // round.
         int color = centroidDistance.toColor(this.centroids[cluster]);
         weighted.add(new WeightedColor(color, this.counts[cluster]));
      }

      this.result = (new PaletteBuilder(weighted)).build();
   }
}
